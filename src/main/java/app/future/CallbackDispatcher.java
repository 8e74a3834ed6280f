/*
 * Lets one class answer many callback interfaces for a single target object, with the integer kind
 * choosing what the multi-purpose methods do. Every method casts target to the type it expects, so
 * an instance may only be handed to callbacks whose cast matches the target it was built with; a
 * mismatch throws ClassCastException. onImageAvailable, saveToUri and complete switch on kind,
 * while the other methods ignore it and either forward straight to target or reshape data for it.
 */
package app.future;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.B_2;

import camera.CameraFailure;
import camera.CameraImage;
import camera.CameraRuntime;
import camera.ImageAnalyzer;
import camera.ImageHandler;
import camera.TransformationDetails;
import camera.TransformationListener;

import capture.CameraImplementation;
import capture.CaptureNode;
import capture.ValueSink;
import capture.ZslControlImpl;

import checks.StateChecks;


import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ReceiveBundleActivity;
import com.melroro.app.ui.ReceiveDetailActivity;
import com.melroro.app.ui.ReceiveTextActivity;
import com.melroro.app.ui.ScanActivity;

import compat.CharacteristicsCompat;

import completion.CompleterResolver;
import completion.FutureCompleter;

import executors.ExecutorSource;

import functional.Mapper;

import com.google.common.util.concurrent.ListenableFuture;

import helpers.TransformDefaults;

import internal.ImageAvailableListener;
import internal.ImageReaderHandle;
import internal.RunnableAction;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import lambdas.BiCallback;

import logging.LogHelper;

import app.ui.compose.FileInfo;
import app.ui.compose.UiState;

import preview.TextureViewImplementation;

import processing.OutputConfig;
import processing.ProcessorEdge;
import processing.SettableFutureHolder;
import processing.SurfaceOutputImpl;

import provider.CameraProviderHolder;

import snapshots.ObservableList;
import snapshots.SnapshotRegistry;


import util.CommonUtils;
import util.DirectExecutor;

import workaround.RepeatingRequestWaiter;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class CallbackDispatcher implements CompleterResolver, TransformationListener, Mapper, AsyncFunction, B_2, ImageAvailableListener, ImageAnalyzer {
   /**
    * Read only by onImageAvailable, saveToUri and complete. Any value without its own case falls
    * to the default branch, which casts target as that branch's type.
    */
   public final int kind;
   /**
    * The single receiver for every callback; its runtime type must match whatever the called
    * method casts it to.
    */
   public final Object target;

   /**
    * Ignores its input and hands back the target runtime's initFuture unchanged, so a chain using
    * this step waits on that future.
    */
   @Override
   public ListenableFuture apply(Object v) {
      return ((CameraRuntime) target).initFuture;
   }

   /**
    * Stores the incoming runtime on the shared CameraProviderHolder singleton and returns that
    * singleton; each call replaces the runtime stored by the previous one, and target must be a
    * Context.
    */
   @Override
   public Object map(Object value) {
      final CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
      holder.cameraRuntime = (CameraRuntime) value;
      CommonUtils.applicationContextOf((Context) target);
      return holder;
   }

   public CallbackDispatcher(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Forwards the value unchanged to the ValueSink target.
    */
   @Override
   public void I(Object value) {
      ((ValueSink)this.target).accept(value);
   }

   /**
    * For every output config in the target map, turns the incoming rotation into one relative to
    * that output and pushes it to the matching ProcessorEdge.
    */
   @Override
   public void onTransformationUpdate(TransformationDetails it) {
      for (Map.Entry<OutputConfig, ProcessorEdge> entry : ((Map<OutputConfig, ProcessorEdge>)this.target).entrySet()) {
         int rotationDegrees = it.rotationDegrees;
         int targetRotation = ((OutputConfig) entry.getKey()).rotationDegrees;
         int relativeRotation = rotationDegrees - targetRotation;
         // A mirrored output reverses the direction of rotation, so the difference is negated;
         // e.g. 0 incoming against 90 configured gives -90, or 90 when mirrored.
         if (((OutputConfig) entry.getKey()).mirroring) {
            relativeRotation = -relativeRotation;
         }

         RectF unusedRect = TransformDefaults.DEFAULT_RECT;
         // Java's % keeps the sign of the left operand, so adding 360 and reducing again folds any
         // result into 0..359: -90 becomes (-90 + 360) % 360 = 270, and 450 becomes (90 + 360) %
         // 360 = 90.
         int normalizedRotation = (relativeRotation % 360 + 360) % 360;
         ((ProcessorEdge) entry.getValue()).updateRotation(normalizedRotation, -1);
      }
   }

   /**
    * Passes each image straight to the wrapped analyzer without touching or closing it.
    */
   @Override
   public void analyze(CameraImage image) {
      ((ImageAnalyzer)this.target).analyze(image);
   }

   /**
    * Kind 23 expects an ImageHandler target, 18 a ZslControlImpl, and any other value a
    * CaptureNode.
    */
   @Override
   public void onImageAvailable(ImageReaderHandle reader) {
      switch (this.kind) {
         case 23: {
            ImageHandler handler = (ImageHandler)this.target;
            // Only the counter update is guarded by handler.lock; processImage runs after the lock
            // is released, so it does not hold the lock while it works.
            synchronized (handler.lock) {
               handler.imageCount++;
            }

            handler.processImage(reader);
            return;
         }
         case 18: {
            ZslControlImpl zslControl = (ZslControlImpl)this.target;
            // getClass() here only forces a NullPointerException when target is null.
            zslControl.getClass();

            try {
               // Only a non-null image is queued in imageBuffer; an IllegalStateException is
               // logged with its message and not rethrown.
               CameraImage image = reader.acquireLatestImage();
               if (image != null) {
                  zslControl.imageBuffer.enqueue(image);
               }
            } catch (IllegalStateException e) {
               LogHelper.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
            }
            return;
         }
         default: {
            ((CaptureNode)this.target).getClass();

            try {
               // The image is only inspected and then closed, never kept; a null image or an
               // IllegalStateException instead builds a CameraFailure and runs verifyState.
               CameraImage image = reader.acquireLatestImage();
               if (image != null) {
                  StateChecks.verifyState();
                  Objects.toString(image);
                  LogHelper.isLoggable(3, "CaptureNode");
                  image.close();
               } else {
                  new CameraFailure("Failed to acquire latest image", (Throwable)null);
                  StateChecks.verifyState();
               }
            } catch (IllegalStateException e) {
               new CameraFailure("Failed to acquire latest image", e);
               StateChecks.verifyState();
            }
            return;
         }
      }
   }

   /**
    * Removes the target observer by building a new list and swapping it in under
    * SnapshotRegistry.lock, so the iterable held before the call is never modified.
    */
   public void unregister() {
      BiCallback observer = (BiCallback)this.target;
      synchronized (SnapshotRegistry.lock) {
         Iterable observers = SnapshotRegistry.applyObservers;
         Intrinsics.checkNotNullParameter(observers, "<this>");
         // Sizes the copy from the source when it is a Collection and falls back to 10 otherwise;
         // if the observer is absent, the new list holds every original element.
         ArrayList remaining = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(observers, 10));
         // Only the first matching registration is dropped.
         boolean removed = false;
         for (Object element : observers) {
            boolean keep = true;
            if (!removed && Intrinsics.areEqual(element, observer)) {
               removed = true;
               keep = false;
            }

            if (keep) {
               remaining.add(element);
            }
         }

         SnapshotRegistry.applyObservers = remaining;
      }
   }

   /**
    * Reads one camera characteristic through the CharacteristicsCompat target.
    */
   public Object getCharacteristic(CameraCharacteristics.Key key) {
      return ((CharacteristicsCompat)this.target).get(key);
   }

   /**
    * Kinds 9 to 12 receive a possibly null destination Uri and write content to it, while the
    * default branch receives a Boolean permission result.
    */
   public void saveToUri(Object result) {
      switch (this.kind) {
         case 9: {
            Uri uri = (Uri) result;
            int marker = FileListActivity.STABILITY;
            FileListActivity activity = (FileListActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Pair pending = activity.pendingExport;
            // The pending export is cleared before the Uri is checked, so a null Uri still drops
            // it and a later callback cannot reuse it.
            activity.pendingExport = null;
            if (uri != null && pending != null) {
               File file = (File) pending.getFirst();
               // A missing source file is skipped without any toast.
               if (file.exists()) {
                  try {
                     OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                     if (stream != null) {
                        // On any throwable, each stream is closed with closeFinally, which keeps
                        // the original error, and the error is rethrown to the outer catch; on
                        // success input is closed before stream. A null stream from
                        // openOutputStream skips the copy.
                        try {
                           FileInputStream input = new FileInputStream(file);
                           try {
                              ByteStreamsKt.copyTo(input, stream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                           } catch (Throwable t) {
                              CloseableKt.closeFinally(input, t);
                              throw t;
                           }
                           input.close();
                        } catch (Throwable t) {
                           CloseableKt.closeFinally(stream, t);
                           throw t;
                        }
                        stream.close();
                     }
                  } catch (Exception e) {
                     // Any exception from opening or copying becomes a long toast carrying its
                     // message, and control carries on to the queue check below.
                     Toast.makeText(activity, "\u4fdd\u5b58\u5931\u8d25: " + e.getMessage(), Toast.LENGTH_LONG).show();
                  }
               }
            }

            // Runs whatever happened above, so a skipped or failed file still lets the queue
            // advance; the short toast appears only once the queue is empty.
            if (activity.saveQueue.isEmpty()) {
               Toast.makeText(activity, "\u5df2\u4fdd\u5b58", Toast.LENGTH_SHORT).show();
            } else {
               activity.saveNext();
            }
            return;
         }
         case 10: {
            Uri uri = (Uri) result;
            int marker = ReceiveBundleActivity.STABILITY;
            ReceiveBundleActivity activity = (ReceiveBundleActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ObservableList files = activity.files;
            if (uri != null) {
               int index = activity.saveIndex;
               Intrinsics.checkNotNullParameter(files, "<this>");
               // An index outside 0..lastIndex yields null instead of throwing, and in that case
               // nothing is written.
               FileInfo entry = (FileInfo) (index >= 0 && index <= CollectionsKt.getLastIndex(files) ? files.get(index) : null);
               if (entry != null) {
                  File file = new File(entry.filePath);
                  try {
                     OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                     if (stream != null) {
                        try {
                           FileInputStream input = new FileInputStream(file);
                           try {
                              ByteStreamsKt.copyTo(input, stream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                           } catch (Throwable t) {
                              CloseableKt.closeFinally(input, t);
                              throw t;
                           }
                           input.close();
                        } catch (Throwable t) {
                           CloseableKt.closeFinally(stream, t);
                           throw t;
                        }
                        stream.close();
                     }

                     Toast.makeText(activity, "\u5df2\u4fdd\u5b58 " + entry.name, Toast.LENGTH_SHORT).show();
                  } catch (Exception e) {
                     Toast.makeText(activity, "\u4fdd\u5b58\u5931\u8d25: " + e.getMessage(), Toast.LENGTH_LONG).show();
                  }
               }
            }

            // saveIndex advances even when the Uri was null or the copy failed. With 3 files and
            // saveIndex 1, it becomes 2 and launches saveLauncher with files[2]'s name; from 2 it
            // becomes 3 and the sequence stops.
            if (++activity.saveIndex < files.size()) {
               String name = ((FileInfo) files.get(activity.saveIndex)).name;
               activity.saveLauncher.launch(name);
            }
            return;
         }
         case 11: {
            Uri uri = (Uri) result;
            int marker = ReceiveDetailActivity.STABILITY;
            ReceiveDetailActivity activity = (ReceiveDetailActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            try {
               // A null Uri or a null file returns without any toast.
               if (uri == null) {
                  return;
               }

               File file = activity.file;
               if (file == null) {
                  return;
               }

               OutputStream stream = activity.getContentResolver().openOutputStream(uri);
               if (stream != null) {
                  try {
                     FileInputStream input = new FileInputStream(file);
                     try {
                        ByteStreamsKt.copyTo(input, stream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                     } catch (Throwable t) {
                        CloseableKt.closeFinally(input, t);
                        throw t;
                     }
                     input.close();
                  } catch (Throwable t) {
                     CloseableKt.closeFinally(stream, t);
                     throw t;
                  }
                  stream.close();
               }

               // Reached only after the copy finished or the stream was null.
               Toast.makeText(activity, "\u5df2\u4fdd\u5b58", Toast.LENGTH_SHORT).show();
               return;
            } catch (Exception e) {
               Toast.makeText(activity, "\u4fdd\u5b58\u5931\u8d25: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
         }
         case 12: {
            Uri uri = (Uri) result;
            int marker = ReceiveTextActivity.STABILITY;
            ReceiveTextActivity activity = (ReceiveTextActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (uri != null) {
               try {
                  OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                  if (stream != null) {
                     try {
                        // The text is written as UTF-8 bytes in one call; closeFinally with a null
                        // cause then closes the stream normally.
                        byte[] bytes = activity.text.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        stream.write(bytes);
                     } catch (Throwable t) {
                        CloseableKt.closeFinally(stream, t);
                        throw t;
                     }
                     CloseableKt.closeFinally(stream, null);
                  }

                  Toast.makeText(activity, "\u5df2\u4fdd\u5b58", Toast.LENGTH_SHORT).show();
                  return;
               } catch (Exception e) {
                  Toast.makeText(activity, "\u4fdd\u5b58\u5931\u8d25: " + e.getMessage(), Toast.LENGTH_LONG).show();
               }
            }
            return;
         }
         default: {
            boolean granted = (Boolean) result;
            int marker = ScanActivity.STABILITY;
            ScanActivity activity = (ScanActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // When permission is granted, the camera starts only if previewView is already set;
            // otherwise only awaitingPermission is cleared.
            if (granted) {
               activity.awaitingPermission = false;
               PreviewView previewView = activity.previewView;
               if (previewView != null) {
                  activity.startCamera(previewView);
               }
            } else {
               // When permission is refused, the UI state is replaced with a copy of the current
               // one, built through copy$default with a message string as its first argument.
               k0.c0_2 uiState = activity.uiState;
               UiState value = (UiState) uiState.getValue();
               Intrinsics.checkNotNullParameter(value, "it");
               uiState.setValue(UiState.copy$default(value, "\u9700\u8981\u76f8\u673a\u6743\u9650", 0, 0, 0, 0, 0, 0, 0L, 0,
                     0L, null, 0L, 0L, 0, 0, false, false, 0L, 0, 0L, 1048574));
            }
            return;
         }
      }
   }

   /**
    * Attaches the given completer to the target chosen by kind and returns a string naming that
    * operation; the completer is only stored or passed on here, never resolved directly.
    */
   @Override
   public Object complete(FutureCompleter it) {
      switch (this.kind) {
         case 0: {
            DirectExecutor executor = ExecutorSource.directExecutor();
            ListenableFuture future = (ListenableFuture)this.target;
            // The returned name embeds the target future's own string form.
            FutureHelpers.propagate(false, future, it, executor);
            return "nonCancellationPropagating[" + future + "]";
         }
         case 2: {
            SettableFutureHolder holder = (SettableFutureHolder)this.target;
            // The holder keeps the completer, and the returned name includes the holder's
            // hashCode.
            holder.completer = it;
            return "SettableFuture hashCode: " + holder.hashCode();
         }
         case 3:
            ((SurfaceOutputImpl)this.target).closeCompleter = it;
            return "SurfaceOutputImpl close future complete";
         case 7:
            ((TextureViewImplementation)this.target).nextFrameCompleter.set(it);
            return "textureViewImpl_waitForNextFrame";
         case 14: {
            CameraImplementation impl = (CameraImplementation)this.target;
            impl.getClass();
            // The completer is passed, inside a RunnableAction, to impl.executor rather than used
            // on this call.
            RunnableAction action = new RunnableAction(impl, 15, it);
            impl.executor.execute(action);
            return "updateSessionConfigAsync";
         }
         default: {
            // Any other kind expects a RepeatingRequestWaiter target, which keeps the completer as
            // startCompleter.
            RepeatingRequestWaiter waiter = (RepeatingRequestWaiter)this.target;
            waiter.startCompleter = it;
            return "WaitForRepeatingRequestStart[" + waiter + "]";
         }
      }
   }
}
