package app.certificates;

import androidx.annotation.NonNull;

@apimarkers.KeepMarker
@util.ReturnCheck
public class GamesAuth {
    @NonNull
    @apimarkers.KeepMarker
    public static final String FIRST_PARTY_SCOPE = "https://www.googleapis.com/auth/games.firstparty";
}
