// Stand-in for Tencent GDT's IOutApp (com.qq.e.base): marks activities shown outside the app.
package com.qq.e.base;

public interface IOutApp {
}
