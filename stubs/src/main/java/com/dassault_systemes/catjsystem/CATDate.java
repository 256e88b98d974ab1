// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjsystem;

public class CATDate
{
    private int _year;
    private int _month;
    private int _date;

    // host
    public CATDate(int year, int month, int date)
    {
        _year = year;
        _month = month;
        _date = date;
    }

    public int getYear()
    {
        return _year;
    }

    public int getMonth()
    {
        return _month;
    }

    public int getDate()
    {
        return _date;
    }
}
