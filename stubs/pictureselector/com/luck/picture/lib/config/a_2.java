/*
 * Stand-in for PictureMimeType under its obfuscated name config.a_2; a_2.b() is PictureMimeType.b().
 */
package com.luck.picture.lib.config;

public final class a_2 extends PictureMimeType {
}
