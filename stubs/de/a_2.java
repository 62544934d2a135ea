// Stand-in for SimpleRatingBar's rating change listener (com.willy.ratingbar, not served), under the name the app calls.
package de;

public interface a_2 {
    void c(com.willy.ratingbar.a_2 ratingBar, float rating, boolean fromUser);
}
