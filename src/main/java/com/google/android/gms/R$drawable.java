/*
 * Holds int identifiers for drawable resources as compile-time constants for Android resource
 * lookups. They cover cast notification icons, sign-in button icon and text images in dark and
 * light states, plus-one icons and powered-by images.
 */
package com.google.android.gms;

/**
 * Fields are compile-time constants, so callers embed the numbers directly, and editing a value
 * here leaves already compiled callers holding the old one.
 */
public final class R$drawable {
	/**
	 * The cast notification icons take 0x7f020007 through 0x7f02000b in field order, one apart.
	 * Callers should still name each field rather than add an offset to another.
	 */
	public static final int cast_ic_notification_0 = 0x7f020007;
	public static final int cast_ic_notification_1 = 0x7f020008;
	public static final int cast_ic_notification_2 = 0x7f020009;
	public static final int cast_ic_notification_connecting = 0x7f02000a;
	public static final int cast_ic_notification_on = 0x7f02000b;
	
	/**
	 * 0x7f02000c is skipped between the cast block and this one, and the sign-in block runs
	 * unbroken from 0x7f02000d to 0x7f020026.
	 */
	public static final int common_full_open_on_phone = 0x7f02000d;
	public static final int common_ic_googleplayservices = 0x7f02000e;
	public static final int common_signin_btn_icon_dark = 0x7F02000F;
	public static final int common_signin_btn_icon_disabled_dark = 0x7F020010;
	public static final int common_signin_btn_icon_disabled_focus_dark = 0x7F020011;
	public static final int common_signin_btn_icon_disabled_focus_light = 0x7F020012;
	public static final int common_signin_btn_icon_disabled_light = 0x7F020013;
	public static final int common_signin_btn_icon_focus_dark = 0x7F020014;
	public static final int common_signin_btn_icon_focus_light = 0x7F020015;
	public static final int common_signin_btn_icon_light = 0x7F020016;
	public static final int common_signin_btn_icon_normal_dark = 0x7F020017;
	public static final int common_signin_btn_icon_normal_light = 0x7F020018;
	public static final int common_signin_btn_icon_pressed_dark = 0x7F020019;
	public static final int common_signin_btn_icon_pressed_light = 0x7F02001A;
	public static final int common_signin_btn_text_dark = 0x7F02001B;
	public static final int common_signin_btn_text_disabled_dark = 0x7F02001C;
	public static final int common_signin_btn_text_disabled_focus_dark = 0x7F02001D;
	public static final int common_signin_btn_text_disabled_focus_light = 0x7F02001E;
	public static final int common_signin_btn_text_disabled_light = 0x7F02001F;
	public static final int common_signin_btn_text_focus_dark = 0x7F020020;
	public static final int common_signin_btn_text_focus_light = 0x7F020021;
	public static final int common_signin_btn_text_light = 0x7F020022;
	public static final int common_signin_btn_text_normal_dark = 0x7F020023;
	public static final int common_signin_btn_text_normal_light = 0x7F020024;
	public static final int common_signin_btn_text_pressed_dark = 0x7F020025;
	public static final int common_signin_btn_text_pressed_light = 0x7F020026;
	
	/**
	 * The numbering jumps from 0x7f020026 to 0x7f02002b here and again from 0x7f02002e to
	 * 0x7f020032, so the values do not form a dense range.
	 */
	public static final int ic_plusone_medium_off_client = 0x7f02002b;
	public static final int ic_plusone_small_off_client = 0x7f02002c;
	public static final int ic_plusone_standard_off_client = 0x7f02002d;
	public static final int ic_plusone_tall_off_client = 0x7f02002e;
	public static final int powered_by_google_dark = 0x7f020032;
	public static final int powered_by_google_light = 0x7f020033;

}
