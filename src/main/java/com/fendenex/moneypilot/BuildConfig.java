package com.fendenex.moneypilot;

/**
 * Constantes générées au moment de la compilation (lecture seule)
 */
public final class BuildConfig {
    /** Nom du package de l'application/apk. */
    public final static String APPLICATION_ID = "com.fendenex.moneypilot";

    /** Nom du type de construction (ex : debug/release). */
    public final static String BUILD_TYPE = "release";

    /** Défini à true si le mode débogage est actif. */
    public final static boolean DEBUG = false;

    /** Nom de version de l'application/apk. */
    public final static String VERSION_NAME = "25.9.12.0";

    /** Code de version de l'application/apk. */
    public final static int VERSION_CODE = 11;
}
