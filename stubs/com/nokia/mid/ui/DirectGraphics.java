/* Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves: only what fifties calls. */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
	/**
	 * Nokia's own value is 8192.
	 */
	int FLIP_HORIZONTAL=1;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);

	void setARGBColor(int argbColor);
}
