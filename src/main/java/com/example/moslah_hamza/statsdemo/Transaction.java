/*
 * Plain value holder that DataBaseTranHandler stores and returns and MainActivity formats into
 * list lines; somme is a float, so 1200 prints as 1200.0.
 */
package com.example.moslah_hamza.statsdemo;

/**
 * An expense or a revenue: an amount for a category on a date. The empty date of Transaction()
 * is what DataBaseTranHandler returns when no row matches.
 */
public class Transaction {
    private float somme;
    private String id_categorie;
    private String date = "";

    /**
     * Leaves somme at 0 and id_categorie null; only date has a default.
     */
    public Transaction(){
    }

    public Transaction(float somme, String id_categorie, String date) {
        this.somme = somme;
        this.id_categorie = id_categorie;
        this.date = date;
    }

    public float getSomme() {
        return somme;
    }

    public String getId_categorie() {
        return id_categorie;
    }

    public String getDate() {
        return date;
    }

    public void setSomme(float somme) {
        this.somme = somme;
    }

    public void setId_categorie(String id_categorie) {
        this.id_categorie = id_categorie;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
