// Stand-in for the ad SDK's AdRequest (an ad service, not rebuilt here): called members only.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
