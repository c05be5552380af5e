/*
 * Supplies a TransferUtility built by FileUploadModule from two inputs, a Context and an
 * AmazonS3Client. Each get() pulls fresh values from both providers and passes them to the static
 * provideTransferUtils. The generated component can also call provideTransferUtils directly.
 */
package com.dortetor.cupidsquest.di;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadModule_ProvideTransferUtilsFactory implements Factory<TransferUtility> {
  private final Provider<Context> contextProvider;

  private final Provider<AmazonS3Client> awsClientProvider;

  public FileUploadModule_ProvideTransferUtilsFactory(Provider<Context> contextProvider, Provider<AmazonS3Client> awsClientProvider) {
    this.contextProvider = contextProvider;
    this.awsClientProvider = awsClientProvider;
  }

  @Override
  public TransferUtility get() {
    return provideTransferUtils(contextProvider.get(), awsClientProvider.get());
  }

  public static FileUploadModule_ProvideTransferUtilsFactory create(Provider<Context> contextProvider, Provider<AmazonS3Client> awsClientProvider) {
    return new FileUploadModule_ProvideTransferUtilsFactory(contextProvider, awsClientProvider);
  }

  public static TransferUtility provideTransferUtils(Context context, AmazonS3Client awsClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(FileUploadModule.INSTANCE.provideTransferUtils(context, awsClient));
  }
}
