/*
 * Dagger Factory for AmazonS3Client with no dependencies, so create() hands back one shared
 * factory held in a lazily loaded holder class. get() still builds a new client on each call
 * through FileUploadModule.
 */
package com.dortetor.cupidsquest.di;

import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadModule_ProvideAwsClientFactory implements Factory<AmazonS3Client> {
  @Override
  public AmazonS3Client get() {
    return provideAwsClient();
  }

  public static FileUploadModule_ProvideAwsClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmazonS3Client provideAwsClient() {
    return Preconditions.checkNotNullFromProvides(FileUploadModule.INSTANCE.provideAwsClient());
  }

  // Loaded on the first call to create(), and the JVM initializes it only once.
  private static final class InstanceHolder {
    private static final FileUploadModule_ProvideAwsClientFactory INSTANCE = new FileUploadModule_ProvideAwsClientFactory();
  }
}
