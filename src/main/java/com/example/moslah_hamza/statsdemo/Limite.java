/*
 * Plain data holder for a spending limit: id, amount, start and end date strings, category name
 * and period mode. The constructors differ only in which fields they set; String fields left unset
 * stay null. LimitActivity builds instances without an id for insertion and treats an amount of 0
 * as no limit.
 */
package com.example.moslah_hamza.statsdemo;

public class Limite {
    private String limitId;
    /**
     * Defaults to 0, which LimitActivity reads as no limit.
     */
    private double montant;
    private String dateDebut;
    private String dateFin;
    private String catName ;
    private String mode;

    /**
     * Leaves every String field null.
     */
    public Limite(){
        montant = 0;
    }
    /**
     * Has no id; used for limits not yet stored. Note that the dates come before cat here.
     */
    public Limite(double montant, String datedeb, String datefin, String cat, String mode){
        this.dateFin = datefin;
        this.montant = montant;
        this.dateDebut = datedeb;
        this.catName = cat;
        this.mode = mode;
    }


    /**
     * Leaves both dates null.
     */
    public Limite(String limitId, double montant, String catName, String mode) {
        this.limitId = limitId;
        this.montant = montant;
        this.catName = catName;
        this.mode = mode;
    }

    /**
     * Sets every field, id included.
     */
    public Limite(String limitId, double montant, String dateDebut, String dateFin, String catName, String mode) {
        this.limitId = limitId;
        this.dateFin = dateFin;
        this.montant = montant;
        this.dateDebut = dateDebut;
        this.catName = catName;
        this.mode = mode;
    }

    public String getLimitId() {
        return limitId;
    }

    public double getMontant() {
        return montant;
    }

    public String getDateDebut() {
        return dateDebut;
    }

    public String getDateFin() {
        return dateFin;
    }

    public String getCat() {
        return this.catName;
    }

    public String getMode() {
        return mode;
    }

    public void setLimitId(String limitId) {
        this.limitId = limitId;
    }

    public void setMontant(double montant) {
        this.montant = montant;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }

    public void setCat(String cat) {
        this.catName = cat;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * catName is not part of this text.
     */
    @Override
    public String toString() {
        return "Limite{" +
                "limitId='" + limitId + '\'' +
                ", montant=" + montant +
                ", dateDebut=" + dateDebut +
                ", dateFin=" + dateFin +
                ", mode=" + mode +
                '}';
    }
}
