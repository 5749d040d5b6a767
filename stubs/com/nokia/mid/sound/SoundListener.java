/* Stand-in for Nokia's Sound API (com.nokia.mid.sound), which no registry serves: only what fifties calls. */
package com.nokia.mid.sound;

public interface SoundListener
{
	void soundStateChanged(Sound sound, int event);
}
