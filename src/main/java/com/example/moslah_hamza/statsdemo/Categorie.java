/*
 * Plain value holder that DataBaseHandler stores and returns and the adapters display; it does no
 * checking, so any priority or type string is kept as given.
 */
package com.example.moslah_hamza.statsdemo;

/**
 * One category: its description is its key, priority is 1, 0 or -1, and type is "Dépense" or
 * "Revenue".
 */
public class Categorie {
    private String description;
    private int priority;
    private String type;

    /**
     * Leaves description and type null and priority 0 until the setters run.
     */
    public Categorie(){
    }

    public Categorie(String description, int priority, String type) {
        this.description = description;
        this.priority = priority;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public int getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }
}
