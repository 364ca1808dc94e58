package com.tz.gg.thrid.kuaishou

import app.config.model.ConfigEntry
import app.fragment.factory.FragmentFactory

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo:IProvider {

    /**
     * 打开视频
     */
    fun openVideo(context: Context,entry: ConfigEntry):FragmentFactory
}
