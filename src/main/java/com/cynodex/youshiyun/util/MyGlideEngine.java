/*
 * Declares a public class that has no fields or methods.
 */
package com.cynodex.youshiyun.util;

public class MyGlideEngine {
}
