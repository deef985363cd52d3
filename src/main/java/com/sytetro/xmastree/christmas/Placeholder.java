/*
 * Declares an empty final class with no fields or methods.
 */
package com.sytetro.xmastree.christmas;

public final  class Placeholder {
	
	
}
