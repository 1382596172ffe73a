package com.talbelix.student.module.home.model;

/**
 * One line of the home page bus marquee: a shuttle route from its start place to its end place.
 * MarqueeView shows each item through toString().
 */
public class Marquee {
    private String startPlace;
    private String endPlace;

    /**
     * No setters, so a route is fixed once built.
     */
    public Marquee(String startPlace, String endPlace) {
        this.startPlace = startPlace;
        this.endPlace = endPlace;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    @Override
    public String toString() {
        // Null places print as empty, so ("A", null) shows "A-" rather than "A-null".
        return (startPlace == null ? "" : startPlace) + "-" + (endPlace == null ? "" : endPlace);
    }
}
