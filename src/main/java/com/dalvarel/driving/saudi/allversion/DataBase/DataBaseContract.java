/*
 * Holds the string names of the SQLite tables and columns for questions, categories and signs, so
 * that queries elsewhere can use constants. Each table comes in three variants, suffixed UR, AR
 * and EN. The private constructor keeps the holder from being instantiated.
 */
package com.dalvarel.driving.saudi.allversion.DataBase;

import android.provider.BaseColumns;

public final class DataBaseContract {
    private DataBaseContract()
    {}
    /**
     * Implementing BaseColumns also brings in the inherited _ID and _COUNT names, alongside the
     * separate ID column declared here.
     */
    public static class QUESTION implements BaseColumns
    {
        public static final String QUESTION = "QUESTION";
        public static final String ANSWER1 = "ANSWER1";
        public static final String ANSWER2 = "ANSWER2";
        public static final String ANSWER3= "ANSWER3";
        public static final String IMAG = "IMAG";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String ID = "ID";
        public static final String TABLENAMEUR = "QUESTIONUR";
        public static final String TABLENAMEAR = "QUESTIONAR";
        public static final String TABLENAMEEN = "QUESTIONEN";
        public static final String CAT = "CAT";
    }
    public static class Categorie implements BaseColumns
    {
        public static final String Name = "Name";
        public static final String Image= "Image";
        public static final String ID = "ID";
        public static final String TABLENAMEUR = "CategorieUR";
        public static final String TABLENAMEAR = "CategorieAR";
        public static final String TABLENAMEEN = "CategorieEN";
    }
    public static class FLAGS implements BaseColumns
    {
        public static final String NAME = "NAME";
        public static final String DESC= "DESC";
        public static final String ID = "ID";
        public static final String CATEGORIE = "CATEGORIE";
        public static final String TABLENAMEUR = "FLAGSUR";
        public static final String TABLENAMEAR = "FLAGSAR";
        public static final String TABLENAMEEN = "FLAGSEN";
    }

}
