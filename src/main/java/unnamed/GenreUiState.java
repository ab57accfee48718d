/*
 * Immutable genre screen state holding the data map, genre list, selected index and name, and a
 * refresh flag. copy builds a changed state, using a bit mask to choose which fields keep their
 * old values, and equals, hashCode and toString cover all five fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GenreUiState {
    public final Map genreData;
    public final List genres;
    /**
     * Stored separately from selectedGenre; nothing here checks that the two match.
     */
    public final int selectedGenreIndex;
    public final String selectedGenre;
    public final boolean isRefreshing;

    public GenreUiState(Map map, List list, int selectedGenreIndex, String selectedGenre, boolean isRefreshing) {
        this.genreData = map;
        this.genres = list;
        this.selectedGenreIndex = selectedGenreIndex;
        this.selectedGenre = selectedGenre;
        this.isRefreshing = isRefreshing;
    }

    /**
     * Each set mask bit keeps the old field instead of the argument: 1 map, 2 list, 4 index, 8
     * genre, 16 refreshing. Mask 29 (16 + 8 + 4 + 1) takes only the list from the arguments.
     */
    public static GenreUiState copy(GenreUiState genreUiState, Map map, List list, int index, String genre, boolean refreshing, int mask) {
        if ((mask & 1) != 0) {
            map = genreUiState.genreData;
        }
        if ((mask & 2) != 0) {
            list = genreUiState.genres;
        }
        if ((mask & 4) != 0) {
            index = genreUiState.selectedGenreIndex;
        }
        if ((mask & 8) != 0) {
            genre = genreUiState.selectedGenre;
        }
        if ((mask & 16) != 0) {
            refreshing = genreUiState.isRefreshing;
        }
        // With mask 0 no field was read, so this call is what makes a null state throw.
        genreUiState.getClass();
        return new GenreUiState(map, list, index, genre, refreshing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GenreUiState)) {
                return false;
            }
            GenreUiState genreUiState = (GenreUiState) obj;
            // Map, list and genre are dereferenced, so a null in this object's fields throws a
            // NullPointerException.
            if (!this.genreData.equals(genreUiState.genreData) || !this.genres.equals(genreUiState.genres) || this.selectedGenreIndex != genreUiState.selectedGenreIndex || !this.selectedGenre.equals(genreUiState.selectedGenre) || this.isRefreshing != genreUiState.isRefreshing) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in declaration order, map first, then list, index and
        // genre, then adds the refresh flag's hash.
        return Boolean.hashCode(this.isRefreshing) + HashCombiner.addString(this.selectedGenre, HashCombiner.addInt(this.selectedGenreIndex, HashCombiner.addHash(this.genres, this.genreData.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text begins with "UiState(".
        return new StringBuilder("UiState(genreData=").append(this.genreData).append(", genres=").append(this.genres)
                .append(", selectedGenreIndex=").append(this.selectedGenreIndex).append(", selectedGenre=").append(this.selectedGenre)
                .append(", isRefreshing=").append(this.isRefreshing).append(")").toString();
    }
}
