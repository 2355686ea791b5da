package com.dranevia.mazhalaitamil;

import androidx.fragment.app.Fragment;

/**
 * A destination of the dashboard; its screen is not in this code.
 */
public class AlphabetMeiFrag extends Fragment {
}
