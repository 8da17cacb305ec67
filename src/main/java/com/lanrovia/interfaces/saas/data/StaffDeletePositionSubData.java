package com.lanrovia.interfaces.saas.data;

public class StaffDeletePositionSubData
{
    /**
     * id starts at 0 until the position to delete is set.
     */
    public int id = 0;
}
/*
id	int		职位ID

*/
