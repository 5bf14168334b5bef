package repository

import com.yk.wifi.redrabbit.net.ApiService

/** The main screen's data source, on the shared ApiService. */
class MainRepository(private val apiService: ApiService)
