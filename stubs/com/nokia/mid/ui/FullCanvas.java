/* Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves: only what fifties calls. */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/* A Canvas on the whole screen, so that the soft keys reach keyPressed (-6 and -7). */
public abstract class FullCanvas extends Canvas
{
	protected FullCanvas()
	{
	setFullScreenMode(true);
	}
}
