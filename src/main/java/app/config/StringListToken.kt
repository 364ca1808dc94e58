package app.config

import com.google.gson.reflect.TypeToken

/**
 * 字符串列表的类型标记
 */
class StringListToken : TypeToken<List<String>>()
