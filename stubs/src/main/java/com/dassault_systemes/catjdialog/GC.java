// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class GC
{
    public int _x;
    public int _y;
    public int _width;
    public int _height;
    public int _weightX;
    public int _weightY;

    public GC(int x, int y, int width, int height, int weightX, int weightY)
    {
        _x = x;
        _y = y;
        _width = width;
        _height = height;
        _weightX = weightX;
        _weightY = weightY;
    }
}
