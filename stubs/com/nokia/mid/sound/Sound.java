/* Stand-in for Nokia's Sound API (com.nokia.mid.sound), which no registry serves: only what fifties calls.
   The phone's tone player is a device: this one keeps the tone's data and plays nothing. */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE=1;
	private final byte[] data;

	public Sound(byte[] data, int type)
	{
	this.data=data;
	}

	/**
	 * Plays nothing, unlike Nokia's Sound.
	 */
	public void play(int loop)
	{
	}

	public void stop()
	{
	}
}
