/*
 * Serves several unrelated roles chosen by the constructor, which fixes kind and stores its
 * arguments in shared Object fields. Kinds 0, 1, 2, 3 and 6 only hold the views of a layout, with
 * the root in entries for getRoot, and inflate builds kind 0 from custom_dialog_layout. Kind 4
 * turns the same fields into a key index: entries maps each key to a j5.n_2, keyIds maps int ids
 * back to keys, two boolean arrays track ids added or removed since the last flush, and evictor
 * and storage hold a primary and an optional secondary storage object. Kind 5 keeps playback state
 * that updateSelection turns into a map of media period ids to timelines. Each instance method
 * casts the fields to the types one kind stored, so it expects an instance of that kind.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adcolony.sdk.s3;
import com.google.android.material.textfield.TextInputLayout;
import com.dorberia.wallpaper.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import p3.b2_2;
import p3.n2_2;
import p3.p2;

import w6.l1_2;
import w6.q1_2;

public final class CacheIndexBinding implements ViewBinding {

  /**
   * Set by each constructor: 0, 1, 2, 3 and 6 for view holders, 4 for the key index, 5 for period
   * selection; getRoot switches on it.
   */
  public final int kind;
  /**
   * Root view for the view kinds, the key-to-j5.n_2 map for kind 4, and the n2_2 passed in for
   * kind 5.
   */
  public final Object entries;
  /**
   * Kind 4: ids to keys, where a null value marks an id still reserved after removal; kind 5: the
   * w6.l0_2 candidate list read by updateSelection.
   */
  public Object keyIds;
  /**
   * Kind 4: removed ids that keyIds must drop at the next flush; kind 5: the timeline map that
   * addIfPresent falls back on and updateSelection replaces.
   */
  public Object newKeys;
  /**
   * Kind 4: ids created since the last flush, which removeKey frees at once instead of reserving.
   */
  public Object cachedKeys;
  /**
   * Kind 4: the primary storage, cast to j5.p_2 by getOrCreate, removeKey, flush and commitIndex.
   */
  public Object evictor;
  /**
   * Kind 4: the optional secondary storage, set to null once commitIndex has deleted it.
   */
  public Object storage;
  // Kind 2: the prompt field (also in storage). Kind 3: the loading overlay (also in keyIds).
  public Object promptInput;
  public Object progressOverlay;
  public Object defaultPrompt;

  /**
   * Kind 1: the title argument is required by the signature but not kept.
   */
  public CacheIndexBinding(ConstraintLayout rootView,
      TextView description,
      ImageView picture,
      TextView title,
      ImageView push,
      TextView progress,
      RecyclerView recyclerView) {
    this.kind = 1;
    this.entries = rootView;
    this.newKeys = description;
    this.keyIds = picture;
    this.evictor = push;
    this.cachedKeys = progress;
    this.storage = recyclerView;
  }

  public CacheIndexBinding(ConstraintLayout rootView,
      FrameLayout bannerAd,
      Button leaveButton,
      TextView title,
      LinearLayout noThanks,
      TextInputLayout urlTitle) {
    this.kind = 2;
    this.entries = rootView;
    this.keyIds = bannerAd;
    this.cachedKeys = leaveButton;
    this.newKeys = title;
    this.evictor = noThanks;
    this.storage = urlTitle;
    this.promptInput = urlTitle;
  }

  /**
   * Kind 3: root and selectedImage are not kept.
   */
  public CacheIndexBinding(ConstraintLayout rootView,
      FrameLayout bannerAd,
      FrameLayout nativeFrame,
      LinearLayout loadingState,
      LinearLayout mainShimmerContainer,
      ConstraintLayout root,
      ImageView selectedImage,
      TextView textAutoClose) {
    this.kind = 3;
    this.entries = rootView;
    this.keyIds = bannerAd;
    this.cachedKeys = nativeFrame;
    this.evictor = loadingState;
    this.storage = mainShimmerContainer;
    this.newKeys = textAutoClose;
    this.progressOverlay = bannerAd;
    this.defaultPrompt = bannerAd;
  }

  /**
   * Kind 6 is the only shape with a LinearLayout root, which getRoot returns through its default
   * branch.
   */
  public CacheIndexBinding(LinearLayout rootView,
      TextView continueButton,
      Button generalRequired,
      LinearLayout ageNoTitle,
      LinearLayout ageYesTitle,
      Button over18Required) {
    this.kind = 6;
    this.entries = rootView;
    this.newKeys = continueButton;
    this.keyIds = generalRequired;
    this.cachedKeys = ageNoTitle;
    this.evictor = ageYesTitle;
    this.storage = over18Required;
  }

  /**
   * Kind 0, the shape that inflate builds.
   */
  public CacheIndexBinding(ConstraintLayout rootView,
      FrameLayout bannerAd,
      TextView description,
      TextView no,
      TextView title,
      TextView yes) {
    this.kind = 0;
    this.entries = rootView;
    this.keyIds = bannerAd;
    this.newKeys = description;
    this.cachedKeys = no;
    this.evictor = title;
    this.storage = yes;
  }

  /**
   * Creates a new index.
   *
   * @param primaryStorage The storage provider to use, or null.
   * @param secondaryStorage The directory holding the index file, or null. At least one of the two
   *     must be non-null; if both are given, the first is used as the primary storage.
   */
  public CacheIndexBinding(
      t3.a_2 primaryStorage,
      File secondaryStorage) {
    this.kind = 4;
    // k5.b_2.j receives the requirement that at least one storage is given.
    k5.b_2.j(primaryStorage != null || secondaryStorage != null);
    this.entries = new HashMap<String, j5.n_2>();
    this.keyIds = new SparseArray<String>();
    this.newKeys = new SparseBooleanArray();
    this.cachedKeys = new SparseBooleanArray();
    s3 indexStreamFactory = null;
    j5.o_2 indexStorage =
        primaryStorage != null
            ? new j5.o_2(primaryStorage)
            : null;
    if (secondaryStorage != null) {
      indexStreamFactory = new s3(new File(secondaryStorage, "cached_content_index.exi"));
    }
    // With a primary given, its j5.o_2 wrapper becomes evictor and the file-backed s3 (or null)
    // becomes storage; with only the directory, the s3 becomes evictor and storage stays null, so
    // commitIndex skips its secondary steps.
    if (indexStorage != null) {
      this.evictor = indexStorage;
      this.storage = indexStreamFactory;
    } else {
      int ignored = k5.h0_2.a;
      this.evictor = indexStreamFactory;
      this.storage = indexStorage;
    }
  }

  /**
   * Kind 5 keeps the period object and starts keyIds and newKeys from the static values l1_2.f and
   * q1_2.h.
   */
  public CacheIndexBinding(n2_2 period) {
    this.kind = 5;
    this.entries = period;
    w6.h0_2 ignored = w6.l0_2.c;
    this.keyIds = l1_2.f;
    this.newKeys = q1_2.h;
  }

  /**
   * Returns the existing entry, or registers a new one in entries, keyIds and cachedKeys and
   * passes it to evictor.e. A new id is one above the highest key in keyIds, whose keys a
   * SparseArray keeps sorted, so ids 0, 1 and 4 give 5 and an empty index gives 0.
   */
  public j5.n_2 getOrCreate(String str) {
    j5.n_2 kve = ((HashMap<String, j5.n_2>)entries).get(str);
    if(kve==null){
      int ke = 0;
      int size = ((SparseArray<String>)keyIds).size();
      int id = size == 0 ? 0 : ((SparseArray<String>)keyIds).keyAt(size - 1) + 1;
      if(id<0) {
        // The next id overflowed, so take the lowest id that is not in use.
        while (ke < size && ke == ((SparseArray<String>)keyIds).keyAt(ke)) {
          ke++;
        }
        // With ids 0, 1 and 3 the scan stops at ke = 2; if slots 0 to size-1 are all taken, ke
        // ends at size.
        id = ke;
      }
      kve = new j5.n_2(id, str, j5.r_2.c);
      ((HashMap<String, j5.n_2>)entries).put(str,kve);
      ((SparseArray<String>)keyIds).put(id,str);
      ((SparseBooleanArray)cachedKeys).put(id,true);
      ((j5.p_2)evictor).e(kve);
    }
    return kve;
  }

  /**
   * Plain lookup with no id allocation; null when the key has no entry.
   */
  public j5.n_2 getCached(String id){
    return ((HashMap<String, j5.n_2>)entries).get(id);
  }

  /**
   * Acts only when the entry exists and both its c and d collections are empty; otherwise nothing
   * changes.
   */
  public void removeKey(String key){
    var cve = ((HashMap<String, j5.n_2>)entries).get(key);
    if(cve == null || !cve.c.isEmpty() || !cve.d.isEmpty()){
      return;
    }
    ((HashMap<String, j5.n_2>)entries).remove(key);
    int cvId = cve.a;
    boolean cached = ((SparseBooleanArray)cachedKeys).get(cvId);
    ((j5.p_2)evictor).f(cve, cached);
    // An id created since the last flush is freed at once. An older id stays in keyIds with a null
    // key so getOrCreate, which counts every key in keyIds, cannot reissue it before flush.
    if (cached) {
      ((SparseArray<String>)keyIds).remove(cvId);
      ((SparseBooleanArray)cachedKeys).delete(cvId);
    } else {
      // Keep the id reserved until the next flush.
      ((SparseArray<String>)keyIds).put(cvId, null);
      ((SparseBooleanArray)newKeys).put(cvId,true);
    }
  }

  /**
   * Hands the whole map to evictor.b first; reserved ids are released and both id sets cleared
   * only after that call returns, so an IOException from b leaves the reservations in place.
   */
  public void flush() throws IOException {
    var k = entries;
    ((j5.p_2)evictor).b(((HashMap<String, j5.n_2>)k));
    int size = ((SparseBooleanArray)newKeys).size();
    for (int i = 0; i < size; i++) {
      ((SparseArray<String>)keyIds).remove(((SparseBooleanArray)newKeys).keyAt(i));
    }
    ((SparseBooleanArray)newKeys).clear();
    ((SparseBooleanArray)cachedKeys).clear();
  }

  /**
   * Kinds 0 to 3 store a ConstraintLayout root and kind 6 a LinearLayout, which the default branch
   * covers.
   */
  @Override
  public View getRoot() {
    switch (this.kind) {
      case 0:
        return (ConstraintLayout) entries;
      case 1:
        return (ConstraintLayout) entries;
      case 2:
        return (ConstraintLayout) entries;
      case 3:
        return (ConstraintLayout) entries;
      default:
        return (LinearLayout) entries;
    }
  }

  /**
   * Passes the offset to c on the primary and any secondary storage. When primary.a() is false but
   * secondary.a() is true, secondary.g fills entries and keyIds and primary.d receives the map;
   * otherwise primary.g fills them. The secondary is then deleted and storage nulled, so later
   * calls touch the primary only.
   */
  public void commitIndex(long primaryOffset) throws IOException {
    var primary = evictor;
    var secondary = storage;
    ((j5.p_2)primary).c(primaryOffset);
    if(secondary!=null) ((j5.p_2)secondary).c(primaryOffset);
    // Migrate from the secondary storage when only it holds an index.
    if (!((j5.p_2)primary).a() && secondary!=null && ((j5.p_2)secondary).a()) {
      ((j5.p_2)secondary).g(((HashMap<String, j5.n_2>)entries), ((SparseArray<String>)keyIds));
      ((j5.p_2)primary).d(((HashMap<String, j5.n_2>)entries));
    } else {
      ((j5.p_2)primary).g(((HashMap<String, j5.n_2>)entries), ((SparseArray<String>)keyIds));
    }
    if (secondary!=null) {
      ((j5.p_2)secondary).delete();
      storage = null;
    }
  }

  /**
   * Reads the format writeIndex produces: an entry count, then per entry a UTF key, a length and
   * that many bytes, collected into a map for j5.r_2. A repeated key replaces the earlier value.
   */
  public static j5.r_2 readIndex(
      DataInputStream inputStream) throws IOException {
    int version = inputStream.readInt();
    HashMap<String, byte[]> entries = new HashMap<>();
    for (int i = 0; i < version; i++) {
      String key = inputStream.readUTF();
      int arraySize = inputStream.readInt();
      if (arraySize < 0) {
        throw new IOException("Invalid value size: " + arraySize);
      }
      byte[] item = k5.h0_2.f;
      int bufferPos = 0;
      // Grow the buffer by at most 10 MiB at a time.
      int bufferSize = Math.min(arraySize, 10 * 1024 * 1024);
      // A 25 MiB value grows the buffer to 10, 20 and then 25 MiB, each chunk filled by readFully.
      // A length beyond the stream's data ends in an EOFException after at most one extra chunk,
      // not one allocation of the whole size. A zero length skips the loop and stores k5.h0_2.f.
      while (bufferPos != arraySize) {
        int previousBufferPos = bufferPos;
        bufferPos += bufferSize;
        item = Arrays.copyOf(item, bufferPos);
        inputStream.readFully(item, previousBufferPos, bufferSize);
        bufferSize = Math.min(arraySize - bufferPos, 10 * 1024 * 1024);
      }
      entries.put(key, item);
    }
    return new j5.r_2(entries);
  }

  /**
   * Writes e.b in its entry-set iteration order as count, then key, length and bytes per entry;
   * writeUTF rejects a key whose encoded form exceeds 65535 bytes.
   */
  public static void writeIndex(j5.r_2 e,
      DataOutputStream outputStream) throws IOException {
    Set<Map.Entry<String, byte[]>> set = e.b.entrySet();
    outputStream.writeInt(set.size());
    for (Map.Entry<String, byte[]> entry : set) {
      outputStream.writeUTF(entry.getKey());
      byte[] byteArray = entry.getValue();
      outputStream.writeInt(byteArray.length);
      outputStream.write(byteArray);
    }
  }

  /**
   * Looks up the five required children in order; id always holds the id last looked up, so the
   * exception names the first child that was missing.
   */
  public static CacheIndexBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.custom_dialog_layout, null, false);
    int id = R.id.banner_ad;
    FrameLayout bannerAd = (FrameLayout) ViewBindings.findChildViewById(root, id);
    if (bannerAd != null) {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(root, id);
      if (description != null) {
        id = R.id.no;
        TextView no = (TextView) ViewBindings.findChildViewById(root, id);
        if (no != null) {
          id = R.id.title;
          TextView title = (TextView) ViewBindings.findChildViewById(root, id);
          if (title != null) {
            id = R.id.yes;
            TextView yes = (TextView) ViewBindings.findChildViewById(root, id);
            if (yes != null) {
              return new CacheIndexBinding((ConstraintLayout) root, bannerAd, description, no, title, yes);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * True only when periodUid equals fv.a and either an ad plays and fv.b and fv.c equal the window
   * and ad group indexes, or no ad plays, fv.b is -1 and fv.e equals the ad index. Playing an ad
   * in window 2, group 0 matches b = 2, c = 0.
   */
  public static boolean isMatch(
      u4.a0_2 fv,
      Object periodUid,
      boolean windowIsPlayingAd,
      int currentWindowIndex,
      int playingAdGroupIndex,
      int playingAdIndexInAdGroup) {
    if (!fv.a.equals(periodUid)) {
      return false;
    }
    return (windowIsPlayingAd
            && fv.b == currentWindowIndex
            && fv.c == playingAdGroupIndex)
        || (!windowIsPlayingAd
            && fv.b == -1
            && fv.e == playingAdIndexInAdGroup);
  }

  /**
   * Derives the current period uid, null for an empty timeline, and an ad index, then returns the
   * first candidate in list order that isMatch accepts.
   */
  public static u4.a0_2 selectBestCandidate(
      b2_2 player,
      w6.l0_2 fvCandidateList,
      u4.a0_2 fvReported,
      n2_2 period) {
    var atomic = (p3.f0_2) player;
    p2 currentTimeline = atomic.J0();
    var currentWindowIndex = atomic.G0();
    Object currentPeriodUid =
        currentTimeline.p()
            ? null
            : currentTimeline.l(currentWindowIndex);
    int currentAdIndexInAdGroup;

    boolean playingAd = atomic.P0();
    // The ad index is the period's b at the position converted by k5.h0_2.F minus period.f; while
    // an ad plays or the timeline is empty it is -1.
    if (!playingAd && !currentTimeline.p()) {
      currentAdIndexInAdGroup = currentTimeline
              .f(currentWindowIndex, period, false)
              .b(k5.h0_2.F(atomic.H0()) - period.f);
    } else {
      currentAdIndexInAdGroup = -1;
    }

    for (int i = 0; i < fvCandidateList.size(); i++) {
      u4.a0_2 candidate = (u4.a0_2) fvCandidateList.get(i);
      if (isMatch(
          candidate,
          currentPeriodUid,
          atomic.P0(),
          atomic.D0(),
          atomic.E0(),
          currentAdIndexInAdGroup)) {
        return candidate;
      }
    }
    // fvReported is tried only for an empty list; a non-empty list without a match returns null
    // even if fvReported would match.
    if(fvCandidateList.isEmpty() && fvReported != null){
      if (isMatch(
              fvReported,
              currentPeriodUid,
              atomic.P0(),
              atomic.D0(),
              atomic.E0(),
              currentAdIndexInAdGroup)) {
        return fvReported;
      }
    }

    return null;
  }

  /**
   * A null id adds nothing. When currentTimeline.b finds the id's uid, the id goes in with the
   * current timeline; otherwise the timeline stored in newKeys is used, and an id with none is
   * dropped.
   */
  public void addIfPresent(e4.p_2 builder, u4.a0_2 selectedMediaPeriodId, p2 currentTimeline) {
    if (selectedMediaPeriodId == null) {
      return;
    }
    if(currentTimeline.b(selectedMediaPeriodId.a)!=-1) {
      builder.j(selectedMediaPeriodId, currentTimeline);
    } else {
      // Fall back to the timeline stored for this period.
      p2 pre = (p2) ((w6.q1_2) newKeys).get(selectedMediaPeriodId);
      if (pre!=null) {
        builder.j(selectedMediaPeriodId, pre);
      }
    }
  }

  /**
   * Builds a fresh map and replaces newKeys only at the end, so every addIfPresent fallback reads
   * the previous map.
   */
  public void updateSelection(p2 currentTimeline) {
    var builder = w6.o0_2.a();
    // Without a candidate list, evictor, storage and cachedKeys are added in that order, each
    // later one skipped when ei.b_2.x returns true for it against an earlier one.
    if(((w6.l0_2) keyIds).isEmpty()) {
      addIfPresent(builder, (u4.a0_2) evictor, currentTimeline);
      if (!ei.b_2.x(((u4.a0_2) storage), ((u4.a0_2) evictor))) {
        addIfPresent(builder, (u4.a0_2) storage, currentTimeline);
      }
      if (!ei.b_2.x(((u4.a0_2) cachedKeys), ((u4.a0_2) evictor))
              && !ei.b_2.x(((u4.a0_2) cachedKeys), ((u4.a0_2) storage))) {
        addIfPresent(builder, (u4.a0_2) cachedKeys, currentTimeline);
      }
    }
    else {
      // Otherwise every list entry is added, plus cachedKeys when the list does not contain it.
      for (int i = 0; i < ((w6.l0_2) keyIds).size(); i++) {
        addIfPresent(builder, (u4.a0_2) ((w6.l0_2) keyIds).get(i), currentTimeline);
      }
      if (!((w6.l0_2) keyIds).contains(((u4.a0_2) cachedKeys))) {
        addIfPresent(builder, (u4.a0_2) cachedKeys, currentTimeline);
      }
    }
    newKeys = builder.a(true);
  }
}
