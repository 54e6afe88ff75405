// Stand-in for Google Play services' sign-in client (a sign-in service, not rebuilt): signs in with
// the device's Google account, or through the host's account chooser.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient
{
	private final Context m_Context;

	GoogleSignInClient(Context context)
	{
		m_Context = context;
	}

	public Task<GoogleSignInAccount> silentSignIn()
	{
		Account[] accounts = AccountManager.get(m_Context).getAccountsByType("com.google");
		if (accounts.length == 0)
			return Tasks.forException(new Exception("no Google account on this device"));
		return GoogleSignIn.SignIn(m_Context, accounts[0].name);
	}

	public Intent getSignInIntent()
	{
		return AccountManager.newChooseAccountIntent(null, null, new String[] { "com.google" }, null, null, null, null);
	}
}
