/*
 * Wraps Google Play Games sign-in, achievements and leaderboards in static methods and reports
 * sign-in outcomes to the renderer through DGRenderer.BackFromJava codes. Init must run first,
 * since every other method reads the stored activity. It checks for a last signed-in account,
 * tries a silent sign-in, and falls back to the interactive sign-in intent only when the
 * connect-UI flag is set. Unlock, increment and score calls do nothing while signed out, whereas
 * the two show methods rerun Init with the UI enabled. The static activity and UI flag are shared
 * by all methods.
 */
package eu.evrezo.speedracingultimatefree;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GooglePlay
{

    /**
     * Null until Init runs; a null value makes Init skip all sign-in work, and the other methods
     * need it set.
     */
    private static ActivityPlay m_MainActivity;
    /**
     * True by default, so a failed silent sign-in falls back to the sign-in screen unless Init
     * passed false.
     */
    private static boolean m_UseConnectUI = true;

    private static boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(m_MainActivity) != null;
    }

    private static void signInSilently() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(m_MainActivity,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.silentSignIn().addOnCompleteListener(m_MainActivity,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        // Success sends -251, the same code Init sends when an account is already
                        // signed in; failure sends -252 only when the UI fallback is off.
                        if (task.isSuccessful()) {
                            DGRenderer.BackFromJava(-251);
                        } else {
                            if (m_UseConnectUI)
                                startSignInIntent();
                            else
                                DGRenderer.BackFromJava(-252);
                        }
                    }
                });
    }

    private static void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(m_MainActivity,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        // The result returns to the activity's onActivityResult under request code 9001; nothing
        // in this class reads it.
        m_MainActivity.startActivityForResult(intent, 9001);
    }


    // **** INITIALISATION *****************************************************************************

    public static void Init(ActivityPlay main_activity, boolean use_connect_ui)
    {
        m_MainActivity = main_activity;

        if (m_MainActivity != null) {

            // When an account is already signed in, the UI flag keeps its previous value.
            if (!isSignedIn()) {
                m_UseConnectUI = use_connect_ui;
                signInSilently();
            } else {
                // Already signed in
                DGRenderer.BackFromJava(-251);
            }
        }
    }

    // **** ACHIEVEMENTS

    public static void CompleteAchievement(String str_achievement) {
        // While signed out, the unlock is skipped rather than queued, so it is lost.
        if (isSignedIn()) {
            Games.getAchievementsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).
                    unlock(str_achievement);
        }
    }

    public static void IncrementAchievement(String str_achievement, int inc)
    {
        if (isSignedIn()) {
            Games.getAchievementsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).
                    increment(str_achievement, inc);
        }
    }

    public static void showAchievements()
    {
        // When signed out, this reruns Init with the UI enabled instead of showing the screen, so
        // the caller must ask again after sign-in.
        if (isSignedIn()) {

            Games.getAchievementsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).
                    getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    try {
                        // Request code 9003 keeps the achievements screen apart from sign-in
                        // (9001) and leaderboard (9002) results.
                        m_MainActivity.startActivityForResult(intent, 9003);
                    } catch (Throwable tr) {
                        // Failure to launch the achievements UI is ignored
                    }
                }
            });
        } else
            Init(m_MainActivity, true);
    }

    // **** LEADERBOARD

    public static void LeaderboardSubmitScore(String str_leaderboard, int score)
    {
        if (isSignedIn()) {
            Games.getLeaderboardsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).
                    submitScore(str_leaderboard, score);
        }
    }

    public static void LeaderboardShow(String str_leaderboard) {
        if (isSignedIn()) {
            Games.getLeaderboardsClient(m_MainActivity, GoogleSignIn.getLastSignedInAccount(m_MainActivity)).
                    getLeaderboardIntent(str_leaderboard)
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            try {
                                // Request code 9002 marks the leaderboard screen, and any launch
                                // failure is swallowed.
                                m_MainActivity.startActivityForResult(intent, 9002);
                            } catch (Throwable tr) {
                                // Failure to launch the leaderboard UI is ignored
                            }
                        }
                    });
        } else
            Init(m_MainActivity, true);
    }


} // class GooglePlay
