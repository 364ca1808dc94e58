/*
 * An ARouter service type: an IProvider adding no methods of its own.
 */
package com.tz.gg.pipe.h5

import com.alibaba.android.arouter.facade.template.IProvider

interface TellaNix : IProvider
