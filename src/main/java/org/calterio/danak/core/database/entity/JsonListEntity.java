/*
 * Plain holder with no Room annotation, carrying the list attributes of ListEntity except id,
 * persianName and type. Units are nested as a list of string lists. With no declared constructor,
 * every getter returns null or 0 until its setter has run.
 */
package org.calterio.danak.core.database.entity;

import java.util.List;

public class JsonListEntity {
    private String name;
    private String presenterName;
    private List<List<String>> units;
    private int order;
    /**
     * An int here, whereas ListEntity keeps token as a String, so copying between the two needs a
     * conversion.
     */
    private int token;
    private int sessionUnitCount;

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public int getSessionUnitCount() {
        return sessionUnitCount;
    }

    public int getToken() {
        return token;
    }

    public List<List<String>> getUnits() {
        return units;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public void setSessionUnitCount(int sessionUnitCount) {
        this.sessionUnitCount = sessionUnitCount;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setUnits(List<List<String>> units) {
        this.units = units;
    }
}
