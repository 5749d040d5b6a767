/* Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves: only what fifties calls.
   It draws through the MIDP 2.0 Graphics, which has no alpha: colours keep their RGB part. */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils
{
	public static DirectGraphics getDirectGraphics(final Graphics g)
	{
	return new DirectGraphics()
		{
		public void drawImage(Image img, int x, int y, int anchor, int manipulation)
			{
			// Any other manipulation draws unchanged, unlike Nokia's, which also rotates and flips
			// vertically.
			int transform=(manipulation==FLIP_HORIZONTAL) ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
			g.drawRegion(img,0,0,img.getWidth(),img.getHeight(),transform,x,y,anchor);
			}
		public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor)
			{
			int color=g.getColor();
			g.setColor(argbColor & 0xffffff);
			g.fillTriangle(x1,y1,x2,y2,x3,y3);
			g.setColor(color);
			}
		public void setARGBColor(int argbColor)
			{
			g.setColor(argbColor & 0xffffff);
			}
		};
	}
}
