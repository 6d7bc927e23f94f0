/*
 * Immutable holder for one picture record. All five values are fixed by the constructor and
 * exposed only through getters, so changing a record means building a new instance. The size is a
 * plain int and the colour a string, with no parsing or checks here.
 */
package com.selvano.adaptador;

/**
 * One picture record: the phrase and the drawable name, with the phrase's font (file name without
 * ".ttf"), size and colour.
 */
public class Imagenes {

    private String texto;
    private String imagen;
    private String font;
    private int size;
    private String color;

    public Imagenes(String texto, String imagen, String font, int size, String color) {
        this.texto = texto;
        this.imagen = imagen;
        this.font = font;
        this.size = size;
        this.color = color;
    }

    public String getTexto() {
        return texto;
    }

    public String getImagen() {
        return imagen;
    }

    public String getFont() {
        return font;
    }

    public int getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }
}
