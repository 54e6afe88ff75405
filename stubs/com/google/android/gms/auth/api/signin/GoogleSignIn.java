// Stand-in for Google Play services' sign-in (a sign-in service, not rebuilt): the signed-in
// account's name is kept in the app's preferences. Tasks are the real library.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn
{
	/** The app whose sign-in screen's result getSignedInAccountFromIntent takes. */
	private static Context m_Context;

	static Task<GoogleSignInAccount> SignIn(Context context, String name)
	{
		context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).edit().putString("account", name).apply();
		return Tasks.forResult(new GoogleSignInAccount(name));
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context)
	{
		String name = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE).getString("account", null);
		return name == null ? null : new GoogleSignInAccount(name);
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options)
	{
		m_Context = activity.getApplicationContext();
		return new GoogleSignInClient(m_Context);
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
	{
		String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		if (name == null)
			return Tasks.forException(new Exception("sign-in cancelled"));
		return SignIn(m_Context, name);
	}
}
