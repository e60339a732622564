/*
 * Provides the Google sign-in pieces: a GoogleSignInClient and a Firebase authentication facade,
 * both process-wide singletons built with the same web client ID. It also provides the
 * login-with-Google use case, which is built from the session manager and the authentication
 * client.
 */
package com.evnobex.di

import android.content.Context
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.evnobex.foundation.api.authentication.AuthenticationClient
import com.evnobex.foundation.session.SessionManager
import com.evnobex.foundation.ui.FirebaseAuthenticationFacade
import com.evnobex.foundation.ui.FirebaseAuthenticationFacadeImpl
import com.evnobex.journeys.auth.usecase.loginWithGoogle.LoginWithGoogleUseCase
import com.evnobex.journeys.auth.usecase.loginWithGoogle.LoginWithGoogleUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AuthenticationJourneyModule {

    companion object {
        /**
         * Shared by both sign-in providers below, so the ID tokens they request are issued for one
         * and the same client.
         */
        const val FIREBASE_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * requestIdToken makes the sign-in result carry an ID token for this client ID.
     * DEFAULT_SIGN_IN also asks for the user's basic profile.
     */
    @Provides
    @Singleton
    fun provideGoogleSignInClient(
        @ApplicationContext context: Context
    ): GoogleSignInClient = GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(FIREBASE_CLIENT_ID)
            .build()
    )

    /**
     * Built on the Identity API's sign-in client with the same client ID as the legacy client
     * above.
     */
    @Provides
    @Singleton
    fun provideFirebaseAuthenticationFacade(
        @ApplicationContext context: Context
    ): FirebaseAuthenticationFacade = FirebaseAuthenticationFacadeImpl(
        FIREBASE_CLIENT_ID,
        Identity.getSignInClient(context)
    )

    /**
     * Unscoped: each injection gets a new use case, all sharing the singleton
     * AuthenticationClient.
     */
    @Provides
    fun provideLoginWithGoogleUseCase(
        sessionManager: SessionManager,
        authenticationClient: AuthenticationClient
    ): LoginWithGoogleUseCase {
        return LoginWithGoogleUseCaseImpl(sessionManager, authenticationClient)
    }
}
