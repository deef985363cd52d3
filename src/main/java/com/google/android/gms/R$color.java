/*
 * Holds int identifiers for color resources as compile-time constants, so code can name a color,
 * such as a sign-in button text shade or a wallet foreground tint, and pass the number to Android
 * resource lookups.
 */
package com.google.android.gms;

/**
 * Each field is static final with a constant initializer, so the compiler copies the value into
 * every use; changing a number here means recompiling the code that reads it.
 */
public final class R$color {
	/**
	 * Every value shares the 0x7f09 upper half, and the low halves cover 0x00 through 0x1a with
	 * none repeated, one per field. A new color needs the next unused low half, not one already
	 * taken.
	 */
	public static final int common_action_bar_splitter = 0x7f090009;
	public static final int common_signin_btn_dark_text_default = 0x7F090000;
	public static final int common_signin_btn_dark_text_disabled = 0x7F090002;
	public static final int common_signin_btn_dark_text_focused = 0x7F090003;
	public static final int common_signin_btn_dark_text_pressed = 0x7F090001;
	public static final int common_signin_btn_default_background = 0x7F090008;
	public static final int common_signin_btn_light_text_default = 0x7F090004;
	public static final int common_signin_btn_light_text_disabled = 0x7F090006;
	public static final int common_signin_btn_light_text_focused = 0x7F090007;
	public static final int common_signin_btn_light_text_pressed = 0x7F090005;
	public static final int common_signin_btn_text_dark = 0x7F090017;
	public static final int common_signin_btn_text_light = 0x7F090018;
	public static final int wallet_bright_foreground_disabled_holo_light = 0x7f09000f;
	public static final int wallet_bright_foreground_holo_dark = 0x7f09000a;
	public static final int wallet_bright_foreground_holo_light = 0x7f090010;
	public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f09000c;
	public static final int wallet_dim_foreground_holo_dark = 0x7f09000b;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f09000e;
	public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f09000d;
	public static final int wallet_highlighted_text_holo_dark = 0x7f090014;
	public static final int wallet_highlighted_text_holo_light = 0x7f090013;
	public static final int wallet_hint_foreground_holo_dark = 0x7f090012;
	public static final int wallet_hint_foreground_holo_light = 0x7f090011;
	public static final int wallet_holo_blue_light = 0x7f090015;
	public static final int wallet_link_text_light = 0x7f090016;
	public static final int wallet_primary_text_holo_light = 0x7f090019;
	public static final int wallet_secondary_text_holo_dark = 0x7f09001a;

}
