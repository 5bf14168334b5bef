/*
 * Configures Glide's default request options for the whole app. The decode format depends on
 * whether the device reports low RAM, hardware bitmaps are disabled, and manifest-declared modules
 * are ignored.
 */
package com.yk.wifi.redrabbit.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context

import com.bumptech.glide.GlideBuilder

import com.bumptech.glide.module.AppGlideModule

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.DecodeFormat

@com.bumptech.glide.annotation.GlideModule
internal class GlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //根据设备特征分别设置图片压缩质量
        requestOptions.applyFormat(if (activityManager.isLowRamDevice) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888, builder)
    }

    override fun isManifestParsingEnabled(): Boolean {
        // Returning false stops Glide from scanning AndroidManifest for older module declarations.
        return false
    }

    @SuppressLint("CheckResult")
    fun RequestOptions.applyFormat(
        format: DecodeFormat,
        builder: GlideBuilder
    ) {
        this.format(format)//设置图片压缩质量
        // Decoded bitmaps stay in ordinary memory instead of GPU-only hardware storage.
        disallowHardwareConfig()
        builder.setDefaultRequestOptions(this)
    }
}
