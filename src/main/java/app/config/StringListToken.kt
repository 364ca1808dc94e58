package app.config

import Oooo.oO0O0O0.Oooooo0.o0OOo000.o0oo0000

/**
 * 字符串列表的类型标记
 */
class StringListToken : o0oo0000<List<String>>()
