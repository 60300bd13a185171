/*
 * Copies a match list into a new Object-typed list holding the same elements, for adapters taking
 * ArrayList<Object>.
 */
package app.dashboard;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

public final class ListCopier
{
    public static ArrayList<Object> copyList(ArrayList<EntityMatchModel> matchList)
    {
        ArrayList<Object> copy = new ArrayList<>();
        copy.addAll(matchList);
        return copy;
    }
}
