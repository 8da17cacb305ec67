package problemitem;

import android.graphics.drawable.Drawable;
import android.view.View;

import base.ListItem;

/**
 * One comment row (view type 2003, ProblemCommentHolder) of a problem's comment list (type 0), of a
 * comment's detail (type 1, the comment itself) or of its replies (type 2). The problem screen and the
 * comment screens fill it under two sets of names (setUserId/setSendId, setTime/setCreateTime, ...);
 * both set the same values.
 */
public class ProblemCommentItem extends ListItem {
    private String avatarUrl;
    private String userId;
    private String userName;
    private String createTime;
    private String content;
    private String commentId;
    private String vipGrade;
    private int type;
    private View.OnClickListener replyClickListener;
    private Drawable backgroundDrawable;
    private String imageUrl;
    private String subCommentCount;
    private String subUserName;
    private String subContent;

    public ProblemCommentItem setAvatar(String avatarUrl) { this.avatarUrl = avatarUrl; return this; }
    public ProblemCommentItem setUserId(String userId) { this.userId = userId; return this; }
    public ProblemCommentItem setSendId(String userId) { return setUserId(userId); }
    public ProblemCommentItem setUserName(String userName) { this.userName = userName; return this; }
    public ProblemCommentItem setSendUserName(String userName) { return setUserName(userName); }
    public ProblemCommentItem setTime(String createTime) { this.createTime = createTime; return this; }
    public ProblemCommentItem setCreateTime(String createTime) { return setTime(createTime); }
    public ProblemCommentItem setContent(String content) { this.content = content; return this; }
    public ProblemCommentItem setId(String commentId) { this.commentId = commentId; return this; }
    public ProblemCommentItem setCommentId(String commentId) { return setId(commentId); }
    public ProblemCommentItem setVipGrade(String vipGrade) { this.vipGrade = vipGrade; return this; }
    /** 0: a comment of the problem's list, 1: the comment of the detail screen, 2: a reply. */
    public ProblemCommentItem setCommentType(int type) { this.type = type; return this; }
    public ProblemCommentItem setItemType(int type) { return setCommentType(type); }
    public ProblemCommentItem setClickListener(View.OnClickListener listener) { this.replyClickListener = listener; return this; }
    public ProblemCommentItem setReplyListener(View.OnClickListener listener) { return setClickListener(listener); }
    public ProblemCommentItem setBackgroundDrawable(Drawable drawable) { this.backgroundDrawable = drawable; return this; }
    public ProblemCommentItem setImageUrl(String imageUrl) { this.imageUrl = imageUrl; return this; }
    public ProblemCommentItem setCommentCount(String count) { this.subCommentCount = count; return this; }
    /** The user the previewed reply is from (list) or the reply is aimed at (replies). */
    public ProblemCommentItem setReplyUserName(String name) { this.subUserName = name; return this; }
    public ProblemCommentItem setToUserName(String name) { return setReplyUserName(name); }
    public ProblemCommentItem setReplyContent(String content) { this.subContent = content; return this; }

    public String getAvatarUrl() { return avatarUrl; }
    public String getUserName() { return userName; }
    public String getCreateTime() { return createTime; }
    public String getContent() { return content; }
    public String getCommentId() { return commentId; }
    public int getType() { return type; }
    public View.OnClickListener getReplyClickListener() { return replyClickListener; }
    public Drawable getBackgroundDrawable() { return backgroundDrawable; }
    public String getImageUrl() { return imageUrl; }
    public String getSubCommentCount() { return subCommentCount; }
    public String getSubUserName() { return subUserName; }
    public String getSubContent() { return subContent; }

    @Override
    public int getItemType() {
        return 2003;
    }
}
