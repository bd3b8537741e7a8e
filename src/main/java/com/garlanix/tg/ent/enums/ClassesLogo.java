/*
 * Gives each fruit-named class logo one image link, which getLink returns.
 */
package com.garlanix.tg.ent.enums;

public enum ClassesLogo {
    GRAPE("https://cdn.example/Grape.png"),
    LEMON("https://cdn.example/Lemon.png"),
    BLUEBERRY("https://cdn.example/Blueberry.png"),
    BANANA("https://cdn.example/Banana.png"),
    CHERRY("https://cdn.example/Cherry.png"),
    AVOCADO("https://cdn.example/Avocado.png");

    private String mLink;

    ClassesLogo(String link) {
        this.mLink = link;
    }

    public String getLink() {
        return mLink;
    }

    /**
     * Rewrites the link on the shared constant, so every later caller sees the new link.
     */
    public void setLink(String link) {
        this.mLink = link;
    }
}
