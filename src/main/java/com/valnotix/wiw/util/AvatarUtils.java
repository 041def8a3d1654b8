package com.valnotix.wiw.util;

import android.content.res.Resources;

import com.valnotix.wiw.R;
import com.cynovio.core.model.User;

public class AvatarUtils {
    public static final int DEFAULT_AVATARS_PER_CARD = 5;

    public static int getDefaultAvatarColorForUser(Resources resources, User user) {
        int colorArray[] = resources.getIntArray(R.array.avatar_colors);
        // A given id always gets the same color: id 12 with 5 colors picks index 2.
        return colorArray[(int) (user.getId() % colorArray.length)];
    }

    public static String getUserInitials(User user) {
        // Both names must be non-null and non-empty, or substring throws.
        String firstInitial = user.getFirstName().toUpperCase().substring(0, 1);
        String lastInitial = user.getLastName().toUpperCase().substring(0, 1);
        return firstInitial + lastInitial;
    }

    /**
     * Calculates how many avatars should be displayed on a certain row, based on how many
     * avatars there are, and how many avatars fits within the width of the card.
     *
     * If all avatars fit, all of them are shown. Otherwise the number of avatars that fit,
     * reduced by 1.3, is floored.
     *
     * @param numOfAvatars # of avatars we are trying to fit in the row
     * @param numOfAvatarsThatFitInRow # of avatars that we ideally want to fit per row
     * @return the number of avatars to show in the row
     */
    public static int getMaxNumOfAvatarsForRow(int numOfAvatars, float numOfAvatarsThatFitInRow) {
        if (numOfAvatars <= numOfAvatarsThatFitInRow) {
            return numOfAvatars;
        }
        // 10 avatars with 6.5 fitting gives floor(5.2) = 5.
        return (int) Math.floor(numOfAvatarsThatFitInRow - 1.3);
    }

    /**
     * Returns how many avatars fit in a card by dividing the width of the card by the
     * width of an avatar.
     */
    public static float getNumOfAvatarsThatFitInCard(int cardWidth, int avatarWidth) {
        // A zero card width falls back to DEFAULT_AVATARS_PER_CARD. Otherwise 1000 / 150 gives
        // 6.67.
        return (cardWidth == 0) ? DEFAULT_AVATARS_PER_CARD : ((float) cardWidth / avatarWidth);
    }
}
