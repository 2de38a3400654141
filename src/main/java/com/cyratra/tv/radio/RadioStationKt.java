package com.cyratra.tv.radio;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RadioStationKt {
    private static final List<RadioGenre> AstraRadioGenres;

    public static final List<RadioGenre> getAstraRadioGenres() {
        return AstraRadioGenres;
    }

    static {
        // Only the first genre has a null tag; each other genre pairs a label with a lowercase
        // tag. List order is kept as given here.
        AstraRadioGenres = CollectionsKt.listOf(new RadioGenre[]{new RadioGenre("Todos", null), new RadioGenre("Pop", "pop"), new RadioGenre("Rock", "rock"), new RadioGenre("Sertanejo", "sertanejo"), new RadioGenre("Gospel", "gospel"), new RadioGenre("Notícias", "news"), new RadioGenre("Esportes", "sports"), new RadioGenre("MPB", "mpb")});
    }
}
