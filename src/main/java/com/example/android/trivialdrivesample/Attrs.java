/*
 * Empty class with only a public no-argument constructor and no members.
 */
package com.example.android.trivialdrivesample;

public final class Attrs {
	public Attrs() {
	}
}
