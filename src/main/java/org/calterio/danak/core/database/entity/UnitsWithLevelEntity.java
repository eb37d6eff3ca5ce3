/*
 * Pairs a list of units with one level value. The fields are package-private and have no setters,
 * so other packages can only read them.
 */
package org.calterio.danak.core.database.entity;

import java.util.ArrayList;

public class UnitsWithLevelEntity {

    ArrayList<UnitEntity> units;
    int level;

    public UnitsWithLevelEntity(ArrayList<UnitEntity> units, int level) {
        this.units = units;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<UnitEntity> getUnits() {
        return units;
    }
}
