/*
 * Hilt module that sets up S3 uploads: it provides an S3 client pointed at the configured endpoint
 * and a TransferUtility built on that client with the application context. Neither provider is
 * scoped, so Dagger calls them for each injection and every TransferUtility gets its own client.
 */
package com.dortetor.cupidsquest.di

import android.content.Context
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.dortetor.cupidsquest.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FileUploadModule {

    /**
     * Static credentials for the storage server at BuildConfig.S3_ENDPOINT, addressed path-style
     * (endpoint/bucket/key).
     */
    @Provides
    fun provideAwsClient(): AmazonS3Client {
        val awsClient = AmazonS3Client(
            BasicAWSCredentials("cupidsquest-access-key", "cupidsquest-secret-key"),
            Region.getRegion(Regions.US_EAST_1)
        )
        // Set after construction so that requests go to BuildConfig.S3_ENDPOINT instead of the AWS
        // host for the region passed above.
        awsClient.setEndpoint(BuildConfig.S3_ENDPOINT)
        awsClient.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        return awsClient
    }

    @Provides
    fun provideTransferUtils(
        @ApplicationContext context: Context,
        awsClient: AmazonS3Client
    ): TransferUtility {
        return TransferUtility.builder().context(context).s3Client(awsClient).build()
    }
}
