/*
 * Immutable pair, set once in the constructor and read through two getters by the home list's
 * adapter.
 */
package com.selvano.adaptador;

/**
 * One row of the home list: a drawable id and its name.
 */
public class Categoria {

    private int resource;
    private String nombre;

    public Categoria(int resource, String nombre) {
        this.resource = resource;
        this.nombre = nombre;
    }

    public int getResource() {
        return resource;
    }

    public String getNombre() {
        return nombre;
    }
}
