/*
 * Adapts Pangle ad events to mediation callbacks, supplies reward values, resolves Java reflection
 * types and finds class data, all through one field whose meaning depends on the constructor used.
 * The ad field holds a cache, a package fragment provider, a rendered ad or a PAGRewardItem, and
 * each method casts it to the type it needs. The ad callbacks switch on adType to choose which
 * renderer to cast to and which mediation calls to make. resolveJavaType and resolveJavaTypes call
 * each other to rebuild nested generic types. onUserEarnedReward creates a second instance to
 * carry the reward item.
 */
package app.classdata

import android.util.Log
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd
import com.google.android.gms.ads.rewarded.RewardItem
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import names.ClassId
import descriptors.PackageFragmentProvider
import util.BitmapBorderUtils
import cache.ConcurrentCache
import reflect.OwnerTypeFactory
import reflect.ParameterizedTypeImpl
import reflect.ReflectTypes
import reflect.TypeVariableResolver
import reflect.WildcardTypeImpl
import fragments.DeserializedPackageFragment

class PangleAdCallbackAdapter : ClassDataFinder, PAGAppOpenAdInteractionListener,
    PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, RewardItem,
    PAGRewardedAdInteractionListener {
    /**
     * Each method casts this field to its own type, so calling a method that doesn't match the
     * stored object throws ClassCastException.
     */
    var ad: Any?

    // The ad callbacks treat 1 as app open, 2 as interstitial, 3 as native and anything else as rewarded.
    val adType: Int

    /**
     * Sets ad to the cache that resolveJavaType casts to. An adType of 6 would fall into the
     * rewarded branch of the callbacks.
     */
    constructor() : this(ConcurrentCache(8), 6)

    /**
     * Leaves ad null, so ad must be assigned before any method that casts it runs.
     */
    constructor(adType: Int) : this(null, adType)

    constructor(p: Any?, adType: Int) {
        this.ad = p
        this.adType = adType
    }

    /**
     * Stores the provider that findClassData casts ad to; adType 0 plays no part in that lookup.
     */
    constructor(packageFragmentProvider: PackageFragmentProvider) : this(packageFragmentProvider, 0)

    /**
     * Rebuilds a type tree bottom-up, resolving every nested part. For example, List<T>[] goes to
     * the array branch, then to the parameterized branch for List<T>, which resolves List as its
     * raw type and T through the cache. Plain classes come back unchanged.
     */
    fun resolveJavaType(type: Type): Type {
        type.javaClass
        return when (type) {
            is TypeVariable<*> -> {
                val cache = ad as ConcurrentCache
                // Looks the variable up in the shared cache and passes a resolver built from the
                // same variable and cache.
                return cache.resolve(
                    type as TypeVariable<*>,
                    TypeVariableResolver(type as TypeVariable<*>, cache)
                )
            }

            is ParameterizedType -> {
                val pt = type as ParameterizedType
                val ownerType = pt.ownerType
                val ot = if (ownerType == null) null else resolveJavaType(ownerType)
                val rt = resolveJavaType(pt.rawType)
                val typeArgs = resolveJavaTypes(pt.actualTypeArguments)
                // Rejects an explicit owner on a class that has no enclosing class, before any
                // instance is built.
                if (ot != null && (rt as Class<*>).enclosingClass == null) {
                    throw IllegalArgumentException(
                        BitmapBorderUtils.format("Owner type for unenclosed %s", rt)
                    )
                }
                // When no owner was given, OwnerTypeFactory derives one from the raw class.
                ParameterizedTypeImpl(
                    if (ot == null) OwnerTypeFactory.instance.ownerTypeOf(rt as Class<*>) else ot,
                    rt as Class<*>,
                    typeArgs
                )
            }

            is GenericArrayType -> {
                val gat = type as GenericArrayType
                val ct = resolveJavaType(gat.genericComponentType)
                ReflectTypes.newArrayType(ct)
            }

            is WildcardType -> {
                // Resolves both bound arrays, then passes the lower bounds first and the upper
                // bounds second.
                val wt = type as WildcardType
                WildcardTypeImpl(
                    resolveJavaTypes(wt.lowerBounds),
                    resolveJavaTypes(wt.upperBounds)
                )
            }

            else -> type
        }
    }

    /**
     * Keeps size and order; an empty array yields an empty array.
     */
    fun resolveJavaTypes(types: Array<Type>): Array<Type> {
        return Array(types.size) { resolveJavaType(types[it]) }
    }

    /**
     * Scans the fragments of the class's package in order, asking only deserialized ones. The
     * first non-null result is returned, and the result is null if no fragment knows the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        var result: ClassData? = null
        val provider = ad as PackageFragmentProvider
        for (packageFragment in BitmapBorderUtils.packageFragments(provider, packageFqName)) {
            if (packageFragment is DeserializedPackageFragment) {
                val classData = (packageFragment as DeserializedPackageFragment).classDataFinder.findClassData(
                    classId
                )
                if (classData != null) {
                    result = classData
                    break
                }
            }
        }
        return result
    }

    override fun onAdClicked() {
        when (adType) {
            1 -> (ad as PangleAppOpenAd).h?.reportAdClicked()
            2 -> (ad as PangleInterstitialAd).h?.reportAdClicked()
            3 -> (ad as PangleNativeAd).h?.reportAdClicked()
            else -> (ad as PangleRewardedAd).h?.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        when (adType) {
            1 -> (ad as PangleAppOpenAd).h?.onAdClosed()
            2 -> (ad as PangleInterstitialAd).h?.onAdClosed()
            // Native ads forward no close event.
            3 -> { }
            else -> (ad as PangleRewardedAd).h?.onAdClosed()
        }
    }

    /**
     * Reports opened before the impression. Native ads report only the impression.
     */
    override fun onAdShowed() {
        when (adType) {
            1 -> {
                (ad as PangleAppOpenAd).h?.onAdOpened()
                (ad as PangleAppOpenAd).h?.reportAdImpression()
            }
            2 -> {
                (ad as PangleInterstitialAd).h?.onAdOpened()
                (ad as PangleInterstitialAd).h?.reportAdImpression()
            }
            3 -> (ad as PangleNativeAd).h?.reportAdImpression()
            else -> {
                (ad as PangleRewardedAd).h?.onAdOpened()
                (ad as PangleRewardedAd).h?.reportAdImpression()
            }
        }
    }

    /**
     * Valid only on the instance built by onUserEarnedReward, where ad is the PAGRewardItem.
     */
    override fun getAmount(): Int {
        return (ad as PAGRewardItem).rewardAmount
    }

    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        // Wraps the Pangle item so its amount and name are read through getAmount and getType. The
        // 4 keeps this wrapper out of the renderer branches 1 to 3.
        val pangleAdCallbackAdapter = PangleAdCallbackAdapter(rewardItem, 4)
        (ad as PangleRewardedAd).h?.onUserEarnedReward(pangleAdCallbackAdapter)
    }

    override fun getType(): String {
        return (ad as PAGRewardItem).rewardName
    }

    /**
     * The failure is only logged; no mediation callback is made.
     */
    override fun onUserEarnedRewardFail(errorCode: Int, errorMessage: String?) {
        val sdkError =
            PangleConstants.createSdkError(errorCode, "Failed to reward user: $errorMessage")
        Log.d(PangleMediationAdapter.TAG, sdkError.toString())
    }
}
