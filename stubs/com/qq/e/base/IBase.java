// Stand-in for Tencent GDT's IBase (com.qq.e.base): marks the app's own activities.
package com.qq.e.base;

public interface IBase {
}
