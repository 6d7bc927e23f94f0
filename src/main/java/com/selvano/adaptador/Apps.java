/*
 * Immutable value holder for one further app: the three values are set once in the constructor and
 * only read back through getters. The package is later placed into a store Uri.
 */
package com.selvano.adaptador;

/**
 * One row of the other apps list: its icon (a drawable id), its name and its package, which opens
 * its store page.
 */
public class Apps {

    private int resource;
    private String nombre;
    private String paquete;

    public Apps(int resource, String nombre, String paquete) {
        this.resource = resource;
        this.nombre = nombre;
        this.paquete = paquete;
    }

    public int getResource() {
        return resource;
    }

    public String getNombre() {
        return nombre;
    }

    public String getPaquete() {
        return paquete;
    }
}
