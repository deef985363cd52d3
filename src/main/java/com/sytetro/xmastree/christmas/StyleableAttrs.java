package com.sytetro.xmastree.christmas;

/**
 * Styleable attribute sets read by the app's own views.
 */
final class StyleableAttrs {
	// Index 0 is the icon reference.
	static final int[] IconPreferenceScreen = R.styleable.IconPreferenceScreen;
}
